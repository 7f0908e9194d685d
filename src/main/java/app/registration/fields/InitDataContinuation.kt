package app.registration.fields

/** Collects the validity flag of [ServiceFieldsStep.state] with an [InitDataCollector]. */
suspend fun ServiceFieldsStep.initData() {
    with(state) {
        // Runs until the valid flow completes, publishing one result per non-null emission.
        valid.collect(InitDataCollector(this@initData))
    }
}
