// Stand-in for a Firebase qualified type: the type b as qualified by the annotation a.
package n0

data class q_2(val a: Class<*>, val b: Class<*>)
