/*
 * Groups many no-argument callbacks into one class, with kind choosing the branch and target
 * holding the object it acts on. Kind 0 is the lazy initializer for PolymorphicSerializer's
 * descriptor; the other branches run a search, read the list scroll position, build a deep link or
 * register a state recreator. A kind with no branch returns target unchanged.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.serialization

import descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import descriptors.SerialDescriptorBuilder
import descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.StructureKind
import serializers.DescriptorUtils
import app.selrovex.SelroVexViewModel
import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.savedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavDeepLink
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.jvm.internal.iterator

public class DispatchFunction (val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val serialName = "kotlinx.serialization.Polymorphic"
            val descriptorKind = PolymorphicKind.OPEN
            val typeParameters = arrayOf<SerialDescriptor>()
            val serializer = target as PolymorphicSerializer
            val builderAction = DispatchConsumer(serializer, 0)
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            if (descriptorKind.equals(StructureKind.CLASS)) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val builder = SerialDescriptorBuilder(serialName)
            // Must run before the descriptor is created, because that reads
            // builder.elementNames.size, which is 2 after this call.
            builderAction.invoke(builder)
            val descriptor = SerialDescriptorImpl(serialName, descriptorKind, builder.elementNames.size, typeParameters.toList(), builder)
            ContextDescriptor(descriptor, serializer.baseClass)
        }
        1 -> {
            val descriptor = target as SerialDescriptorImpl
            DescriptorUtils.hashCodeOf(descriptor, descriptor.typeParameterDescriptors)
        }
        2 -> {
            (target as SelroVexViewModel).search("")
            Unit
        }
        3 -> (target as LazyListState).firstVisibleItemIndex
        4 -> {
            (target as Function0<*>).invoke()
            Unit
        }
        5 -> iterator(target as Array<Any?>)
        6 -> (target as ViewModelStoreOwner).savedStateHandlesVM
        7 -> {
            val builder = NavDeepLink.Builder()
            // The deep link is built from the URI pattern alone, with no action or MIME type set.
            builder.setUriPattern(target as String)
            builder.build()
        }
        8 -> {
            val owner = target as SavedStateRegistryOwner
            // Recreator is attached as a lifecycle observer of the same owner it is built for.
            owner.lifecycle.addObserver(Recreator(owner))
            Unit
        }
        else -> target
    }
}
