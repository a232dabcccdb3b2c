/*
 * Callback that receives a named message's arguments as one Palavra list.
 */
package elvivel.jadix.fachada;

import elvivel.jadix.tiposPrimitivos.Palavra;

import java.util.List;

public interface TratadorDeEventos {
    public void seDito(List<Palavra> l);
}
