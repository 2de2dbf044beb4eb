package emailconfirmation

import app.practice.model.Practice

/** The practice's recurring-delivery flag in the property form the presenter reads. */
internal val Practice.isMiveLiaAvailable get() = isMiveLiaAvailable()
