package engine.core.graphics.render;

import engine.core.graphics.render.pass.RenderPass;

import java.util.ArrayList;

public class Batch extends RenderElement implements Collectable {
	/**
	 * Only the first count entries are live; capacity starts at four.
	 */
	public RenderElement[] elements = new RenderElement[4];
	public int count = 0;
	/** Adds all elements to the render pass it is given, then hands each one to the scene sorter. */
	public void collect(ArrayList<RenderPass> scenePasses, int orderOffset, RenderPass pass) { 
		for (int i = 0; i < count; i ++) {
			pass.add(elements[i]);
		}
		// A separate loop, so sorting starts only once every element is in the pass.
		for (int i = 0; i < count; i ++) {
			engine.scene.SceneSorter.sort(elements[i], orderOffset, scenePasses, pass);
		}
	}
	
	/** By default, does nothing when applied. */
	@Override
	public void apply(RenderContext renderPass) {}
}
