// Stand-in for ButterKnife: sets each @BindView field to the view whose id has the field's name.
package butterknife;

import android.view.View;

import java.lang.reflect.Field;

public final class ButterKnife {

    /**
     * Returns nothing, unlike ButterKnife, whose binding returns an Unbinder.
     */
    public static void b(Object target, View source) {
        for (Field field : target.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(BindView.class)) {
                try {
                    field.setAccessible(true);
                    field.set(target, source.findViewById(source.getResources().getIdentifier(field.getName(), "id", source.getContext().getPackageName())));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
