package elvivel.jadix.eventos;

import elvivel.jadix.eventos.nomes.NomeDeEventosSimples;
import elvivel.jadix.fachada.ComponenteDix;

/**
 * Evento simples gerado por um componente Dix. Não há nenhuma informação associada a ele.
 * 
 */
public class EventoSimples extends EventoDix {

	/**
	 * Construtor da classe EventoSimples.
	 * 
	 * @param componente
	 *            o componente Dix associado ao evento simples.
	 * @param nomeDoEvento
	 *            o nome do evento simples.
	 */
	public EventoSimples(ComponenteDix componente, NomeDeEventosSimples nomeDoEvento) {
		// Carries only a component and a NomeDeEventosSimples name, so every getter comes from
		// EventoDix and Evento.
		super(componente, nomeDoEvento);
	}

}
