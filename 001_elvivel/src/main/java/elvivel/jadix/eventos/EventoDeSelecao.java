package elvivel.jadix.eventos;

import elvivel.jadix.eventos.nomes.NomeDeEventosDeSelecao;
import elvivel.jadix.fachada.ComponenteDix;

/**
 * Evento de seleção. A seleção pode estar associado a um checkbox, radiobutton, campo de seleção, menu drop-down, botão de rádio com menu, botão normal
 * com menu e menu. Quando esta se modifica é gerado um evento de seleção.
 * <p>
 * Este evento possui o número da opção desde que os seus números comecem por zero. Além disso, ele possui o texto da opção selecionada. Os nomes
 * possíveis de eventos são:
 * <ul>
 * <li>SELECIONADO; <li>DESSELECIONADO.
 * </ul>
 * 
 */
public class EventoDeSelecao extends EventoDix {

	/**
	 * Número da opção selecionada.
	 */
	private final int numeroDaOpcao;

	/**
	 * Texto da opção.
	 */
	private final String textoDaOpcao;

	/**
	 * Construtor da classe EventoDeSelecao.
	 * 
	 * @param componente
	 *            o componente associado ao evento.
	 * @param nomeDoEvento
	 *            o nome do evento de seleção.
	 * @param numeroDaOpcao
	 *            o número da opção selecionado desde que estes comecem por zero.
	 * @param textoDaOpcao
	 *            o texto correspondente a esta opção.
	 */
	public EventoDeSelecao(ComponenteDix componente, NomeDeEventosDeSelecao nomeDoEvento, int numeroDaOpcao, String textoDaOpcao) {
		// Only NomeDeEventosDeSelecao names are accepted here.
		super(componente, nomeDoEvento);
		// The number is stored unchecked, so a value below zero or past the last option passes
		// through as given.
		this.numeroDaOpcao = numeroDaOpcao;
		// The text is kept as given and may be null. Nothing here ties it to numeroDaOpcao.
		this.textoDaOpcao = textoDaOpcao;
	}

	/**
	 * Obtém o texto da opção selecionada.
	 * 
	 * @return o texto da opção selecionada.
	 */
	public String obterTextoDaOpcao() {
		return textoDaOpcao;
	}

	/**
	 * Obtém o número da opção selecionada desde que essas opções comecem com zero.
	 * 
	 * @return o número da opção selecionada.
	 */
	public int obterNumeroDaOpcao() {
		return numeroDaOpcao;
	}
}
