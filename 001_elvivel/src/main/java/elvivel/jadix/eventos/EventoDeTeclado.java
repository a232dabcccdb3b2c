package elvivel.jadix.eventos;

import elvivel.jadix.eventos.nomes.NomeDeEventosDeTeclado;
import elvivel.jadix.fachada.ComponenteDix;

/**
 * Evento gerado pelo teclado. O teclado possui um nome associado ao evento, um modificador e o código da tecla. Os nomes possíveis de eventos estão em
 * NomeDeEventosDeTeclado.
 * <p>
 * O modificador do tecla pode ser: ALT, SHIFT, CONTROL, META, ALT_GRAPH ou NONE.
 * 
 */
public class EventoDeTeclado extends EventoDix {

	/**
	 * O código do modificador da tecla, como ALT, SHIFT ou CONTROL pressionados juntamente com a tecla.
	 */
	private final int modificadores;

	/**
	 * O código da tecla.
	 */
	private final int tecla;

	/**
	 * Construtor do evento de tecla.
	 * 
	 * @param componente
	 *            o componente associado ao evento.
	 * @param nomeDoEvento
	 *            o nome do evento.
	 * @param tecla
	 *            a tecla pressionada.
	 * @param modificadores
	 *            o modificador da tecla pressionada.
	 */
	public EventoDeTeclado(ComponenteDix componente, NomeDeEventosDeTeclado nomeDoEvento, int tecla, int modificadores) {
		super(componente, nomeDoEvento);
		// The constructor takes tecla before modificadores, while the fields are declared in the
		// opposite order. Call sites must follow the parameter order.
		this.tecla = tecla;
		this.modificadores = modificadores;
	}

	/**
	 * Obtém o modificador da tecla pressionada.
	 * 
	 * @return o modificador da tecla pressionada.
	 */
	public int obterModificadores() {
		// The modifier code is returned as received. Nothing here maps it to ALT, SHIFT or the
		// other names.
		return this.modificadores;
	}

	/**
	 * Obtém o código da tecla.
	 * 
	 * @return o código da tecla.
	 */
	public int obterTecla() {
		return this.tecla;
	}
}
