// Stand-in for the push SDK's received-notification data.
package a2

class c_2
