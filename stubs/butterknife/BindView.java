// Stand-in for ButterKnife's @BindView: the field's name is the id of its view.
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BindView {
}
