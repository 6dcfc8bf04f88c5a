package app.core.main.ui.home.mirror.state

import androidx.lifecycle.Observer

interface StateObserver<T> : Observer<T>
