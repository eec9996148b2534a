package app.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Gets the backing Java class by casting to the JVM class-reference container interface.
 */
fun <T : Any> KClass<T>.toJavaClass(): Class<T> = (this as ClassBasedDeclarationContainer).jClass as Class<T>
