/*
 * Supplies a shared, stateless Function that casts a View to Checkable, plus a static helper that
 * registers a Koin bean definition with a module through a factory instance.
 */
package com.lorretor.lorsazo_android.views;

import android.view.View;
import android.widget.Checkable;

import com.annimon.stream.function.Function;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;

public final /* synthetic */ class TogglingImageButton$$ExternalSyntheticLambda4 implements Function {
    public static final /* synthetic */ TogglingImageButton$$ExternalSyntheticLambda4 INSTANCE = new TogglingImageButton$$ExternalSyntheticLambda4();

    /**
     * Wraps the definition in a FactoryInstanceFactory and indexes it under the definition's
     * primary type on the given module.
     */
    public static void m(BeanDefinition definition, org.koin.core.module.Module module) {
        module.indexPrimaryType(new FactoryInstanceFactory<>(definition));
    }

    @Override // com.annimon.stream.function.Function
    public final Object apply(Object obj) {
        // Only a cast, with no conversion: a view that is not Checkable throws ClassCastException.
        return (Checkable) ((View) obj);
    }
}
