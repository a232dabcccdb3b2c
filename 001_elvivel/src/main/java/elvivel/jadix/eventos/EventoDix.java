package elvivel.jadix.eventos;

import elvivel.jadix.eventos.nomes.NomeDeEventosDix;
import elvivel.jadix.fachada.ComponenteDix;

/**
 * A base de eventos para a especificação Dix. Contém o componente Dix. Os eventos de componentes devem estender essa classe.
 * 
 */
public abstract class EventoDix extends Evento {

	/**
	 * O componente Dix associado ao evento.
	 */
	private final ComponenteDix componente;

	/**
	 * Construtor da classe EventoDix.
	 * 
	 * @param componente
	 *            o componente Dix associado ao evento.
	 * @param nomeDoEvento
	 *            o nome do evento.
	 */
	protected EventoDix(ComponenteDix componente, NomeDeEventosDix nomeDoEvento) {
		super(nomeDoEvento);
		// Stored without a null check, and obterNomeDoComponente depends on it.
		this.componente = componente;
	}

	/**
	 * Obtém o nome do componente Dix associado ao evento.
	 * 
	 * @return o nome do componente Dix associado ao evento.
	 */
	public String obterNomeDoComponente() {
		// Asks the component on every call instead of keeping the name, and throws
		// NullPointerException if the component is null.
		return componente.obterNome();
	}

	/**
	 * Obtém o componente Dix associado ao evento.
	 * 
	 * @return o componente Dix associado ao evento.
	 */
	public ComponenteDix obterComponente() {
		return componente;
	}
}
