/*
 * Turns textual tuples into word lists and hands them to an event disseminator. The fixarParametro
 * calls store values in one list builder, dizer builds the tuple from its text with those values
 * and sends it, and instalarTratador builds a filter from text alone and registers a handler for
 * it.
 */
package elvivel.jadix.interno.rede;

import elvivel.jadix.fachada.GerenteDeRede;
import elvivel.jadix.interno.rede.fachadaTelis.IDisseminadorDeEventos;
import elvivel.jadix.interno.rede.fachadaTelis.TratadorDeEventosDeRede;
import elvivel.jadix.tiposPrimitivos.Palavra;
import elvivel.jadix.utilitarios.ConstrutorDeListas;

import java.util.List;

public class ImplementacaoDoGerenteDeRede
	implements GerenteDeRede {
	
	private final IDisseminadorDeEventos disseminadorDeEventos;
	/**
	 * Carries the parameters fixed so far from the fixarParametro calls to the next dizer, so the
	 * order of those calls matters.
	 */
	private ConstrutorDeListas montador;
	
	public ImplementacaoDoGerenteDeRede(final IDisseminadorDeEventos disseminadorDeEventos) {
		this.montador = new ConstrutorDeListas();
		this.disseminadorDeEventos = disseminadorDeEventos;
	}

	@Override
	public GerenteDeRede fixarParametro(final String texto) {
		montador.fixarParametro(texto);
		// Returning this lets callers chain several fixarParametro calls before one dizer.
		return this;
	}
	
	@Override
	public GerenteDeRede fixarParametro(final double número) {
		montador.fixarParametro(número);
		return this;
	}
	
	@Override
	public GerenteDeRede fixarParametro(final List<Palavra> lista) {
		montador.fixarParametro(lista);
		return this;
	}
	
	public void dizer(String tupla) {
		disseminadorDeEventos.dizer(montador.construirListaComParametros(tupla));
	}

	@Override
	public void instalarTratador(final String filtro, final TratadorDeEventosDeRede tratador) {
		// The filter is built with construirLista, not construirListaComParametros, so fixed
		// parameters are not applied to it.
		disseminadorDeEventos.seDito(montador.construirLista(filtro), tratador);
	}
}
