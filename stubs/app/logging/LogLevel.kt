// Stand-in for the push SDK's log level setting.
package app.logging

enum class LogLevel { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }
