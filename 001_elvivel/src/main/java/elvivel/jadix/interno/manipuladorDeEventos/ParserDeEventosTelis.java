package elvivel.jadix.interno.manipuladorDeEventos;

import java.util.StringTokenizer;

/**
 * Faz o parse de eventos enviados pela biblioteca Telis para a Jadix. Isto ocorre de acordo com as
 * regras descritas abaixo:
 * <ul>
 * <li>Texto é definido entre <code>'</code> ou <code>"</code>;</li>
 * <li>Números são em formato inteiro;</li>
 * <li>Listas são delimitadas por <code>[</code> e <code>]</code>;</li>
 * <li>Cada elemento nessas listas deve ser separado por espaço.</li>
 * </ul>
 * O resultado do parse é a notificação a um objeto processador, notificando que estes tipos de dados
 * foram identificados.
 */
public class ParserDeEventosTelis implements Parser {
	/**
	 * Each of these characters splits tokens. Because parse sets returnDelims to true, each one
	 * also comes back as its own one-character token for the state machine to inspect.
	 */
	private static final String delimitadores = " '[]\"";
	private Processador processador;

	/**
	 * Cria um parser de eventos.
	 * 
	 * @param processador
	 *            o processador a ser utilizado depois do parse do evento.
	 */
	public ParserDeEventosTelis(Processador processador) {
		assert processador != null : "Processador não deve ser nulo.";
		this.processador = processador;
	}

	/** {@inheritDoc} */
	public void parse(String eventoTelis) {
		// Only the outer brackets are stripped. Nested brackets stay in the text and become list
		// start/end notifications.
		assert eventoTelis.startsWith("[") : "eventoTelis não é uma lista";
		assert eventoTelis.endsWith("]") : "eventoTelis não é uma lista";

		StringTokenizer tokenizer = new StringTokenizer(
				removerColchetesDosExtremos(eventoTelis), delimitadores, true);
		EstadoDoParser estadoAtual = EstadoDoParser.LIVRE;
		// Collects the pieces of a quoted text, including space and bracket tokens, until the next
		// quote closes it.
		String acumulador = "";

		while (tokenizer.hasMoreElements()) {
			String tokenAtual = tokenizer.nextToken();

			if (estadoAtual == EstadoDoParser.LIVRE) {
				if (verificarInicioDeTexto(tokenAtual)) {
					estadoAtual = EstadoDoParser.TEXTO;
				}
				else {
					if (verificarInicioDeLista(tokenAtual)) {
						processador.notificarInicioDeLista();
					}
					else if (verificarFimDeLista(tokenAtual)) {
						processador.notificarFimDeLista();
					}
					else if (verificarSeNaoEEspaco(tokenAtual)) {
						try {
							// Bare words that parse as int become numbers; everything else becomes
							// text. For example, "20" gives tratarNumero(20), while "TECLADO" or a
							// value beyond int range gives tratarTexto.
							processador.tratarNumero(Integer.parseInt(tokenAtual));
						} catch (NumberFormatException e) { // É um texto qualquer.
							processador.tratarTexto(tokenAtual);
						}
					}
				}
			}
			else if (estadoAtual == EstadoDoParser.TEXTO) {
				// Either quote character closes the text, whichever one opened it. A text still
				// open at the end of input is never passed to the processor.
				if (verificarInicioDeTexto(tokenAtual)) {
					estadoAtual = EstadoDoParser.LIVRE;
					processador.tratarTexto(acumulador);
					acumulador = "";
				}
				else {
					// 'tipo do componente' arrives as tipo, space, do, space, componente and is
					// rebuilt exactly.
					acumulador = acumulador + tokenAtual;
				}
			}
		}
	}

	/**
	 * Verifica se o token atual não é um espaço.
	 * 
	 * @param tokenAtual
	 *            o token atual.
	 * @return se este não é um espaço.
	 */
	private boolean verificarSeNaoEEspaco(String tokenAtual) {
		return !tokenAtual.trim().equals("");
	}

	/**
	 * Verificação de fim de lista.
	 * 
	 * @param tokenAtual
	 *            o token atual.
	 * @return se representa um fim de lista.
	 */
	private boolean verificarFimDeLista(String tokenAtual) {
		return tokenAtual.equals("]");
	}

	/**
	 * Verificação de início de lista.
	 * 
	 * @param tokenAtual
	 *            o token atual.
	 * @return se representa um início de lista.
	 */
	private boolean verificarInicioDeLista(String tokenAtual) {
		return tokenAtual.equals("[");
	}

	/**
	 * Retorna se o token representa o início de um texto ou não.
	 * 
	 * @param tokenAtual
	 *            o token atual.
	 * @return se o token atual representa o início de um texto.
	 */
	private boolean verificarInicioDeTexto(String tokenAtual) {
		return tokenAtual.equals("\'") || tokenAtual.equals("\"");
	}

	/**
	 * Remove os colchetes nas bordas do texto, para facilitar o parse.
	 * 
	 * @param eventoTelis
	 *            o evento enviado por Telis.
	 * @return o evento sem os colchetes.
	 */
	private String removerColchetesDosExtremos(String eventoTelis) {
		return eventoTelis.substring(1, eventoTelis.length() - 1);
	}
}
