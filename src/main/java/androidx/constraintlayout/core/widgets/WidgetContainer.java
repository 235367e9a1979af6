package androidx.constraintlayout.core.widgets;

import java.util.ArrayList;

import androidx.constraintlayout.core.Cache;

/**
 * Defines the constraint widget class to be used as containers that can hold other widgets
 *
 */
public abstract class WidgetContainer extends ConstraintWidget {
	public ArrayList q0 = new ArrayList();

	/**
	 * Clears the children, then calls the base implementation
	 */
	@Override
	public void reset() {
		// The children are cleared before the base implementation runs.
		q0.clear();
		super.reset();
	}

	/**
	 * Calls the base implementation, then passes the call on to every child
	 */
	@Override
	public final void resetSolverVariables(Cache cache) {
		super.resetSolverVariables(cache);
		// The size is read once, so a child added during the loop is not visited.
		int childSize = q0.size();
		for (int i = 0; i < childSize; i++) {
			final ConstraintWidget widget = (ConstraintWidget) q0.get(i);
			widget.resetSolverVariables(cache);
		}

	}

	abstract public void layout();

}
