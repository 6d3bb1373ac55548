/*
 * Checks the magic model's rules: parsing path-level strings such as "A1F12" into Magics, stepping
 * a path's level up and down, moving research along a school's level chain, and whether one school
 * level contains another. Path order and level chains come from the loaded grimoire, so load
 * starts the shared program before any test.
 */
package com.ap.d3.model.magic;

import static org.junit.Assert.*;

import com.ap.d3.D3TestSupport;
import com.ap.d3.controller.exception.D3Exception;
import com.ap.d3.controller.magic.Grimoire;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Path-level parsing, path steps, research stepping and level containment, on the loaded data.
 */
public class MagicRulesTest {

	@BeforeClass
	public static void load() throws Exception {
		D3TestSupport.start();
	}

	@Test
	public void parsesPathLevelStrings() throws Exception {
		// A path letter takes every digit that follows it, so "F12" gives level 12 and not level
		// 1.
		Magics magics = Magics.Factory.getMagics("A1F12", false);
		assertEquals(12, magics.getPathLevel("F").getLevel());
		assertEquals(1, magics.getPathLevel("A").getLevel());
		assertEquals(2, magics.countPaths());
		// Unsorted ids follow the grimoire's path order.
		assertEquals("F12A1", magics.getId());
		assertEquals(25, Magics.getPathFromString("S25").getLevel());
		// Both an empty string and null give a Magics with no paths.
		assertEquals(0, Magics.Factory.getMagics("", false).countPaths());
		assertEquals(0, Magics.Factory.getMagics(null, true).countPaths());
	}

	@Test
	public void aPathTwiceInOneStringIsRefused() {
		try {
			// F appears twice, so parsing must throw a D3Exception with id DOM300201.
			Magics.Factory.getMagics("F1A2F3", false);
			fail();
		} catch (D3Exception e) {
			assertEquals("DOM300201", e.getId());
		}
	}

	@Test
	public void pathStepsAndLevelChecks() throws Exception {
		Magics magics = Magics.Factory.getEmptyMagics();
		// Stepping down a path that is not present leaves it at level 0.
		magics.downPath("W");
		assertEquals(0, magics.getPathLevel("W").getLevel());
		magics.upPath("W");
		magics.upPath("W");
		assertTrue(magics.containsPathLevel(Magics.getPathFromString("W2")));
		assertFalse(magics.containsPathLevel(Magics.getPathFromString("W3")));
		magics.downPath("W");
		magics.downPath("W");
		// Two ups and two downs bring W back to 0; a path at 0 counts as absent and fails W1, but
		// still meets W0.
		assertFalse(magics.containsPath("W"));
		assertFalse(magics.containsPathLevel(Magics.getPathFromString("W1")));
		assertTrue(magics.containsPathLevel(Magics.getPathFromString("W0")));
	}

	@Test
	public void researchStepsAlongTheChainAndStopsAtItsEnds() {
		Research research = new Research();
		research.setLevel("ALT", "ALT1");
		// ALT1 starts the chain, so no lower step exists and downLevel leaves research at ALT1.
		assertFalse(research.canDownLevel("ALT"));
		research.downLevel("ALT");
		assertEquals("ALT1", research.getCurrentLevel("ALT").getId());
		research.upLevel("ALT");
		research.upLevel("ALT");
		research.upLevel("ALT");
		assertEquals("ALT4", research.getCurrentLevel("ALT").getId());
		assertFalse(research.canUpLevel("ALT"));
		// ALT4 ends the chain, so upLevel has no effect.
		research.upLevel("ALT");
		assertEquals("ALT4", research.getCurrentLevel("ALT").getId());
		research.downLevel("ALT");
		// After stepping down to ALT3, ALT2 counts as researched and ALT4 does not.
		assertTrue(research.isResearched("ALT2"));
		assertFalse(research.isResearched("ALT4"));
	}

	@Test
	public void aLevelContainsItselfAndTheLevelsBeforeIt() {
		// CON3 contains itself and the levels before it in its own chain, but neither CON4 nor a
		// level of another school.
		SchoolLevel con3 = Grimoire.getGrimoire().getSchoolLevel("CON3");
		assertTrue(con3.contains(Grimoire.getGrimoire().getSchoolLevel("CON3")));
		assertTrue(con3.contains(Grimoire.getGrimoire().getSchoolLevel("CON1")));
		assertFalse(con3.contains(Grimoire.getGrimoire().getSchoolLevel("CON4")));
		assertFalse(con3.contains(Grimoire.getGrimoire().getSchoolLevel("EVO1")));
	}
}
