/*
 * Contract for sending Palavra lists, registering a handler for lists that match a filter, and
 * closing.
 */
package elvivel.jadix.interno.rede.fachadaTelis;

import elvivel.jadix.tiposPrimitivos.Palavra;

import java.util.List;

public interface IDisseminadorDeEventos
{
	public void dizer(List<Palavra> estimulo);
	
	public void seDito(List<Palavra> filtro, TratadorDeEventosDeRede tratador);
	
	void fechar();
}
