// Stand-ins for the four Firebase executor qualifier annotations.
package m0

annotation class a_2

annotation class b_2

annotation class c_2

annotation class d
