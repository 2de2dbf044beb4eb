package emailconfirmation

/** The client id and e-mail that seed the e-mail step's state (app.email's ClientInfo). */
typealias ClientInfo = app.email.ClientInfo
