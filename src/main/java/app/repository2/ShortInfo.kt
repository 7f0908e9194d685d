package app.repository2

/** The id of one of the user's offices, as UserInfo lists them. */
typealias ShortInfo = Long
