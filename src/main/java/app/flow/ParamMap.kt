package app.flow

/** Query map of the new-registration calls: "mfc[]" to the list of ids. */
class ParamMap : HashMap<String, List<Int>>()
