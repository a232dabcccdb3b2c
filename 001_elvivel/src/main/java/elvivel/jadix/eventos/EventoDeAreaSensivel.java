package elvivel.jadix.eventos;

import elvivel.jadix.eventos.nomes.NomeDeEventosDeAreaSensivel;
import elvivel.jadix.fachada.ComponenteDix;

/**
 * O evento gerado por uma área sensível. A área sensível possui um nome e uma coordenada x, y. A componente dix associado a área sensível e o nome dela
 * são herdados da classe EventoDix. Os nome possíveis de eventos são:
 * <ul>
 * <li>CURSOR_ENTROU: o cusror acabou de entrar na área sensível (x, y);
 * <li>CURSOR_SAIU: o cursor saiu da área sensível;
 * <li>CURSOR_MOVEU: o cursor entrou na nova coordenada (x, y) de uma imagem sensível;
 * <li>CURSOR_PRESSIONADO: o cursor pressionou o botão do mouse;
 * <li>CURSOR_DESPRESSIONADO: o cursor despressionou o botão do mouse;
 * <li>CURSOR_CLICADO: o cursor clicou no botão do mouse.
 * </ul>
 * 
 */
public class EventoDeAreaSensivel extends EventoDix {

	/**
	 * Coordenada x do evento.
	 */
	private final int x;
	/**
	 * Coordenada y do evento.
	 */
	private final int y;

	/**
	 * Construtor da classe EventoDeAreaSensivel.
	 * 
	 * @param componente
	 *            o componente associado ao evento.
	 * @param nomeDoEvento
	 *            o nome do evento de área sensível.
	 * @param x
	 *            a coordenada x do evento.
	 * @param y
	 *            a coordenada y do evento.
	 */
	public EventoDeAreaSensivel(ComponenteDix componente,
			NomeDeEventosDeAreaSensivel nomeDoEvento, int x, int y) {
		// Only NomeDeEventosDeAreaSensivel names are accepted, so a cursor event cannot carry a
		// name from another event family.
		super(componente, nomeDoEvento);
		// x and y are stored unchecked, so negative or out-of-area values pass through as given.
		// Both are final, so the event never changes after creation.
		this.x = x;
		this.y = y;
	}

	/**
	 * Retorna a coordenada x do evento.
	 * 
	 * @return a coordenada x do evento.
	 */
	public int obterX() {
		return this.x;
	}

	/**
	 * Retorna a coordenada o y do evento.
	 * 
	 * @return a coordenada y do evento.
	 */
	public int obterY() {
		return this.y;
	}
}
