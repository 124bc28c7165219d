package producer;

import androidx.fragment.app.Fragment;

import app.levels.ViewModelAccessor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stand-in for the alias producer.ViewModelProducer: the app's view-model producer lambda
 * app.levels.ViewModelAccessor (index, fragment), handing invoke on to one.
 */
public final class ViewModelProducer extends Lambda implements Function0 {
    private final ViewModelAccessor accessor;

    public ViewModelProducer(int index, Fragment owner) {
        super(0);
        this.accessor = new ViewModelAccessor(index, owner);
    }

    @Override
    public Object invoke() {
        return accessor.invoke();
    }
}
