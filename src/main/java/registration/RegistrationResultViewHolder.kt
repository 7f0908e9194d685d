package registration

/** One title/value row of the registration summary. */
data class RegistrationResultViewHolder(@JvmField val title: String, @JvmField val subtitle: String?)
