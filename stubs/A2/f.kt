// Stand-in for the push SDK's status type that an outcome entry carries.
package A2

class f
