package app.result

/** A failed result holding its exception. */
class Failure(@JvmField val exception: Throwable)
