package engine.core.graphics.render;

/** Marks all elements held by this batch. */
public class ElementMarker extends Batch {
	/** Marks the elements. */
	@Override
	public void apply(RenderContext renderPass) {
		for (int i = 0; i < count; i ++) {
			RenderElement element = elements[i];
			// Slots below count may still be null, so those are skipped.
			if (element != null) {
				element.marked = true;
			}
		}
	}
}
