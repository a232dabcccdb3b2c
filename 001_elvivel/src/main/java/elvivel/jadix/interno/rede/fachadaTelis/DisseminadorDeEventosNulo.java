/*
 * Implements the interface with methods that do nothing, so messages are dropped, no handlers are
 * registered and closing has no effect.
 */
package elvivel.jadix.interno.rede.fachadaTelis;

import elvivel.jadix.tiposPrimitivos.Palavra;

import java.util.List;

public class DisseminadorDeEventosNulo implements IDisseminadorDeEventos
{
	public void dizer(List<Palavra> estimulo) {}

	public void seDito(List<Palavra> filtro, TratadorDeEventosDeRede tratador) {}

	public void fechar() {}
}
