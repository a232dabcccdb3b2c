/*
 * Receives a stimulus that FachadaTelis forwards from its central; DisseminadorDeEventos
 * implements it.
 */
package elvivel.jadix.interno.rede.fachadaTelis;

import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;

public interface IEstimulavel
{
	public void estimular(Estimulo estimulo);
}
