package app.di3

import app.di.AppDependencies
import app.mapper2.ModelMappers
import app.tracking.EventDispatcher
import config.ConfigurationFactory

/**
 * Builds the application's object graph once, from the dependencies module, the mappers module
 * and the two configuration modules; AndroidApplication publishes it under
 * "SYSTEM_SERVICE_APPLICATION_COMPONENT".
 */
class ApplicationComponent(
    private val dependencies: AppDependencies,
    private val mappers: ModelMappers,
    private val configurationFactory: ConfigurationFactory,
    private val eventFactory: ConfigurationFactory
) {
    private val eventDispatcher = EventDispatcher(listOf())

    fun eventDispatcher(): EventDispatcher = eventDispatcher

    fun getActivityDependency(): AppDependencies = dependencies
}
