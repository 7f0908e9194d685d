package app.di;

import app.data.FilialMapper;

/** Another name of the one DI root: its diManager is FilialMapper.diManager. */
public final class DiHolder extends FilialMapper {
}
