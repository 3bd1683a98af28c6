// Stand-in for the Firebase analytics connector component type.
package l0

interface a_2
