// Stand-in for the GMS sign-in options.
package app.signin

class SignInOptions
