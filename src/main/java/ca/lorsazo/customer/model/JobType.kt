package ca.lorsazo.customer.model

/** The type of job this is. */
enum class JobType {
    COLLECT,
    DELIVER;

    companion object {
        /** Unknown job types are treated as deliveries. */
        fun safeLookup(jobType: String): JobType = try {
            // valueOf is case-sensitive, so "collect" also falls back to DELIVER.
            valueOf(jobType)
        } catch (e: Throwable) {
            DELIVER
        }
    }
}
