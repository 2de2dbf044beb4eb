package app.reporting

/**
 * What the logging tree reports crashes and breadcrumbs through once it is started.
 */
interface CrashReporter
