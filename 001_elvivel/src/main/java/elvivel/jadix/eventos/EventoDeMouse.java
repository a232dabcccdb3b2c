package elvivel.jadix.eventos;

import elvivel.jadix.eventos.nomes.NomesDosEventosDeMouse;

import java.awt.Point;

/**
 * Evento de mouse. Os nomes desses eventos podem ser consultados na interface <code>NomesDosEventosDeMouse</code>.
 * 
 */
public class EventoDeMouse extends Evento {

	/**
	 * Coordenada do mouse quando ocorreu este evento.
	 */
	private final Point posição;

	/**
	 * Os modificadores do evento. Ele representa a tecla de controle, alt, etc que foi pressionada juntamente com o evento de mouse.
	 */
	private final int modificadores;

	/**
	 * Construtor da classe EventoDeMouse.
	 * 
	 * @param nomeDoEvento
	 *            o nome do evento (baseados na interface NomesDosEventosDeMouse).
	 * @param localização
	 *            a coordenada do mouse quando ocorreu este evento.
	 * @param modificadores
	 *            os modificadores do evento como a tecla de controle, alt, etc.
	 */
	public EventoDeMouse(NomesDosEventosDeMouse nomeDoEvento, Point localização, int modificadores) {
		super(nomeDoEvento);
		// The Point is kept by reference, not copied. Changing it later changes this event's
		// position and the result of equals.
		this.posição = localização;
		this.modificadores = modificadores;
	}

	/**
	 * Construtor da classe EventoDeMouse.
	 * 
	 * @param nomeDoEvento
	 *            o nome do evento (baseados na interface NomesDosEventosDeMouse).
	 * @param topo
	 *            a coordenada y do mouse quando ocorreu este evento.
	 * @param esquerda
	 *            a coordenada x do mouse quando ocorreu este evento.
	 * @param modificadores
	 *            os modificadores do evento como a tecla de controle, alt, etc.
	 */
	public EventoDeMouse(NomesDosEventosDeMouse nomeDoEvento, int topo, int esquerda, int modificadores) {
		// Arguments arrive as topo then esquerda (y, x), but Point takes x first, so they are
		// swapped here. Topo 50 and esquerda 10 give Point(10, 50).
		this(nomeDoEvento, new Point(esquerda, topo), modificadores);
	}

	/**
	 * Obtém o modificador do evento.
	 * 
	 * @return o modificador do evento.
	 */
	public int obterModificadores() {
		return this.modificadores;
	}

	/**
	 * Obtém a coordenada y do mouse quando ocorreu este evento.
	 * 
	 * @return a coordenada y do mouse quando ocorreu este evento.
	 */
	public int obterTopo() {
		// Point holds int coordinates, so the cast back from getY is exact.
		return (int) posição.getY();
	}

	/**
	 * Obtém o coordenada x do mouse quando ocorreu este evento.
	 * 
	 * @return a coordenada x do mouse quando ocorreu este evento.
	 */
	public int obterEsquerda() {
		return (int) posição.getX();
	}

	/**
	 * Obtém a posição do mouse quando ocorreu este evento.
	 * 
	 * @return a posição do mouse quando ocorreu este evento.
	 */
	public Point obterPosição() {
		// Returns the stored instance itself, shared with whoever built the event.
		return posição;
	}

	/**
	 * Compara este evento para um outro objeto. Retorna verdadeiro se o objeto for igual a este evento. Este método é util em testes de unidade.
	 * 
	 * @param objetoParaComparação
	 *            o outro objeto para ser comparado a este evento.
	 * @return verdadeiro se o objeto for igual a este evento.
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object objetoParaComparação) {
		boolean éIgual = false;

		// A null argument or an object of another type fails instanceof and yields false.
		if (objetoParaComparação instanceof EventoDeMouse) {
			EventoDeMouse eventoParaComparação = (EventoDeMouse) objetoParaComparação;
			// Equal only when name, position and modifiers all match. A null name or position in
			// the compared event throws NullPointerException.
			éIgual = eventoParaComparação.obterNomeDoEvento().equals(obterNomeDoEvento()) && eventoParaComparação.obterPosição().equals(obterPosição()) && eventoParaComparação.obterModificadores() == obterModificadores();
		}

		return éIgual;
	}
}
