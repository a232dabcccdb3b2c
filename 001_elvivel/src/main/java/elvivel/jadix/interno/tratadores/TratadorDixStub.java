/*
 * Declares an empty subclass of TratadorDixAbstrato that adds and overrides nothing.
 */
package elvivel.jadix.interno.tratadores;

import elvivel.jadix.fachada.TratadorDixAbstrato;

public class TratadorDixStub extends TratadorDixAbstrato {


}
