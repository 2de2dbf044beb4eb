package config

/**
 * A module handed to ApplicationComponent; it carries no settings of its own.
 */
class ConfigurationFactory
