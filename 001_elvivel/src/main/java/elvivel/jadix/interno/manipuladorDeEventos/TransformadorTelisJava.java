package elvivel.jadix.interno.manipuladorDeEventos;

import elvivel.jadix.eventos.EventoDeAreaSensivel;
import elvivel.jadix.eventos.EventoDeGrade;
import elvivel.jadix.eventos.EventoDeSelecao;
import elvivel.jadix.eventos.EventoDeTeclado;
import elvivel.jadix.eventos.EventoDix;
import elvivel.jadix.eventos.EventoSimples;
import elvivel.jadix.eventos.nomes.NomeDeEventosDeAreaSensivel;
import elvivel.jadix.eventos.nomes.NomeDeEventosDeGrade;
import elvivel.jadix.eventos.nomes.NomeDeEventosDeSelecao;
import elvivel.jadix.eventos.nomes.NomeDeEventosDeTeclado;
import elvivel.jadix.eventos.nomes.NomeDeEventosDix;
import elvivel.jadix.eventos.nomes.NomeDeEventosSimples;
import elvivel.jadix.excecoes.ExcecaoJadixEmTempoDeExecucao;
import elvivel.jadix.fachada.ComponenteDix;
import elvivel.jadix.fachada.PaginaDix;

import java.util.ArrayList;
import java.util.List;

/**
 * Transforma os eventos que a página envia em eventos Dix. Os eventos têm a forma
 * <code>['Botao' 'nomeDoComponente' 'clicado']</code>, com os dados do evento em seguida, ou,
 * para o teclado, <code>[ TECLADO 'teclaPressionada' 13 0 ]</code>, que vai ao componente
 * "teclado". O nome do evento é o da constante em camelCase (TECLA_PRESSIONADA dá
 * teclaPressionada), e a enumeração que o contém dá a classe do evento.
 */
public class TransformadorTelisJava implements Transformador, Processador {

	/**
	 * Os nomes dos eventos que a página pode enviar.
	 */
	private static final NomeDeEventosDix[][] NOMES_DE_EVENTOS = { NomeDeEventosSimples.values(),
			NomeDeEventosDeGrade.values(), NomeDeEventosDeSelecao.values(),
			NomeDeEventosDeAreaSensivel.values(), NomeDeEventosDeTeclado.values() };

	private final PaginaDix pagina;

	/**
	 * Os elementos do evento, textos e números, na ordem em que o parser os encontra.
	 */
	private final List<Object> elementos = new ArrayList<Object>();

	/**
	 * Cria o transformador dos eventos da página dada.
	 * @param pagina a página onde estão os componentes
	 */
	public TransformadorTelisJava(PaginaDix pagina) {
		this.pagina = pagina;
	}

	/**
	 * @throws ExcecaoJadixEmTempoDeExecucao caso o nome do evento seja desconhecido
	 * @see elvivel.jadix.interno.manipuladorDeEventos.Transformador#transformar(java.lang.String)
	 */
	public EventoDix transformar(String evento) {
		elementos.clear();
		new ParserDeEventosTelis(this).parse(evento);
		// i é a posição do primeiro dado, logo depois do nome do evento. TECLADO traz o nome do
		// evento em seguida; os outros eventos trazem antes o tipo e o nome do componente.
		int i = 2;
		String nomeDoComponente = "teclado";
		if (!"TECLADO".equals(elementos.get(0))) {
			nomeDoComponente = (String) elementos.get(1);
			i = 3;
		}
		ComponenteDix componente = pagina.criarProcuradorDeComponente(nomeDoComponente);
		NomeDeEventosDix nome = procurarNomeDoEvento((String) elementos.get(i - 1));
		if (nome instanceof NomeDeEventosSimples) {
			return new EventoSimples(componente, (NomeDeEventosSimples) nome);
		}
		if (nome instanceof NomeDeEventosDeGrade) {
			return new EventoDeGrade(componente, (NomeDeEventosDeGrade) nome, número(i), número(i + 1),
					número(i + 2), número(i + 3));
		}
		if (nome instanceof NomeDeEventosDeSelecao) {
			return new EventoDeSelecao(componente, (NomeDeEventosDeSelecao) nome, número(i),
					String.valueOf(elementos.get(i + 1)));
		}
		if (nome instanceof NomeDeEventosDeAreaSensivel) {
			return new EventoDeAreaSensivel(componente, (NomeDeEventosDeAreaSensivel) nome, número(i), número(i + 1));
		}
		return new EventoDeTeclado(componente, (NomeDeEventosDeTeclado) nome, número(i), número(i + 1));
	}

	private int número(int posição) {
		return (Integer) elementos.get(posição);
	}

	private NomeDeEventosDix procurarNomeDoEvento(String nomeDoEvento) {
		for (NomeDeEventosDix[] nomes : NOMES_DE_EVENTOS) {
			for (NomeDeEventosDix nome : nomes) {
				if (comoCamelCase(((Enum<?>) nome).name()).equals(nomeDoEvento)) {
					return nome;
				}
			}
		}
		throw new ExcecaoJadixEmTempoDeExecucao("Evento desconhecido: \"" + nomeDoEvento + "\".");
	}

	/**
	 * CÉLULA_CLICADA dá célulaClicada.
	 */
	private static String comoCamelCase(String constante) {
		String[] palavras = constante.toLowerCase().split("_");
		String resultado = palavras[0];
		for (int i = 1; i < palavras.length; i++) {
			resultado += Character.toUpperCase(palavras[i].charAt(0)) + palavras[i].substring(1);
		}
		return resultado;
	}

	public void tratarNumero(int numero) {
		elementos.add(numero);
	}

	public void tratarTexto(String texto) {
		elementos.add(texto);
	}

	/**
	 * Nenhum evento traz listas internas.
	 */
	public void notificarInicioDeLista() {
	}

	public void notificarFimDeLista() {
	}
}
