// Stand-in for androidx.lifecycle.MutableLiveData: g is observe.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData<T> {

    private final List<Observer<T>> observers = new ArrayList<>();
    private T value;

    /**
     * Ignores owner and delivers at once, unlike the lifecycle-bound real observe.
     */
    public void g(Object owner, Observer<T> observer) {
        observers.add(observer);
        if (value != null) {
            observer.onChanged(value);
        }
    }

    public void setValue(T value) {
        this.value = value;
        for (Observer<T> observer : observers) {
            observer.onChanged(value);
        }
    }
}
