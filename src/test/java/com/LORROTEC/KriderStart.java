package com.LORROTEC;

import org.junit.Test;

/**
 * Starts Krider in its host as a phone does and prints what it says, then whether it listens:
 * mvn -q test -Dtest=KriderStart
 */
public class KriderStart extends KriderHost {

	@Test
	public void run() {
		start();
		for (String line : heard()) {
			System.out.println("Krider: " + line);
		}
		settle();
		System.out.println(listening() ? "Krider is listening." : "Krider is not listening.");
	}
}
