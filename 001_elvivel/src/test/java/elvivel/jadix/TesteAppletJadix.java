/*
 * Mock-based test case for AppletJadix that declares a TIME_OUT constant of 1000.
 */
package elvivel.jadix;

import org.jmock.MockObjectTestCase;

public class TesteAppletJadix extends MockObjectTestCase {
	
	private static final int TIME_OUT = 1000;
}
