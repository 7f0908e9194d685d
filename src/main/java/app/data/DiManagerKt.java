package app.data;

/** Another name of the one DI root: its diManager is FilialMapper.diManager. */
public final class DiManagerKt extends FilialMapper {
}
