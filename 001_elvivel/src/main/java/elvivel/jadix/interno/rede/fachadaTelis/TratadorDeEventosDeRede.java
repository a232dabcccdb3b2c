/*
 * Callback that receives a matched incoming event already converted to a Palavra list.
 */
package elvivel.jadix.interno.rede.fachadaTelis;

import elvivel.jadix.tiposPrimitivos.Palavra;

import java.util.List;

public interface TratadorDeEventosDeRede
{
	void seDito(List<Palavra> evento);
}
