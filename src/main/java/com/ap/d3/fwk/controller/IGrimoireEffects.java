/*
 * Narrow lookup contract for effects only: one by id, or all of them.
 */
package com.ap.d3.fwk.controller;

import com.ap.d3.fwk.model.IEffect;

public interface IGrimoireEffects
{
	public IEffect getEffect(String effectId);
	public IEffect[] getEffects();
}
