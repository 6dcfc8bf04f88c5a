package link.sdk.core.projection.feature.state.listener

abstract class StateListener<T> {
    abstract fun onStateChanged(state: T)
}
