/*
 * Runs one of several zero-argument actions behind a single Function0, where the integer kind
 * decides how the held value is cast and used. Kinds 0 and 7 go through dispatch, 3 and 4 resolve
 * and validate a store's file, 5 fetches a keyed ViewModel, 6 wraps a config, and any other kind
 * returns the value unchanged. invoke, resolveFile and dispatch each switch on kind separately, so
 * a value of the wrong type for its kind fails with a ClassCastException.
 */
package app.datastore

import androidx.lifecycle.SavedStateHandlesViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import app.config.ConfigWrapper
import app.filestore.DataStoreConfig
import app.filestore.FileDataStore
import app.ui.PostTarget
import app.ui.PostedTask

import java.io.File

import kotlin.jvm.internal.Lambda

/**
 * Shared supplier; [kind] selects which value [invoke] produces from [value].
 */
class DataStoreSupplier(
    private val value: Any,
    private val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Kinds 0 and 7 both run dispatch and yield Unit, while kinds 3 and 4 share resolveFile, which
     * picks its branch by kind again.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                dispatch()
                Unit
            }
            3, 4 -> resolveFile()
            5 -> {
                val owner = value as ViewModelStoreOwner
                val factory = viewModelFactory { initializer { SavedStateHandlesViewModel() } }
                // The fixed key makes the provider return the same SavedStateHandlesViewModel for
                // an owner on later calls instead of building a new one.
                ViewModelProvider(owner, factory)
                    .get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesViewModel::class.java)
            }
            6 -> ConfigWrapper(value as DataStoreConfig)
            7 -> {
                dispatch()
                Unit
            }
            else -> value
        }
    }

    /**
     * Kind 3 registers the store's file path, while any other kind treats value as a file producer
     * and only checks the extension.
     */
    fun resolveFile(): File {
        return when (kind) {
            3 -> {
                val file = (value as FileDataStore).produceFile.invoke() as File
                val name = file.absolutePath
                // Only one store may be active per file path at a time.
                synchronized(FileDataStore.activeFilesLock) {
                    val activeFiles = FileDataStore.activeFiles
                    check(!activeFiles.contains(name)) {
                        "There are multiple DataStores active for the same file: $file. " +
                                "You should either maintain your DataStore as a singleton " +
                                "or confirm that there is no two DataStore's active on the " +
                                "same file (by confirming that the scope is cancelled)."
                    }
                    // The path is added but never removed here, so resolving the same path a
                    // second time throws IllegalStateException from check.
                    activeFiles.add(name)
                }
                file
            }
            else -> {
                val file = (value as Function0<*>).invoke() as File
                val name = file.name
                // For example, settings.preferences_pb passes, while settings.pb or a name with no
                // dot fails with IllegalStateException.
                check(name.substringAfterLast('.', "") == "preferences_pb") {
                    "File extension for file: $file does not match required extension for " +
                            "Preferences file: preferences_pb"
                }
                file
            }
        }
    }

    /**
     * Kind 0 reads the handle's current state and drops the result; every other kind casts value
     * to PostTarget and posts a PostedTask of kind 3 back to that same target.
     */
    fun dispatch() {
        when (kind) {
            0 -> (value as StoreHandle).state.value.javaClass
            else -> {
                val target = value as PostTarget
                target.post(PostedTask(target, 3))
            }
        }
    }
}
