package elvivel.jadix.interno.manipuladorDeInterface;

import elvivel.jadix.excecoes.ExcecaoJadixMetodoInexistenteEmComponente;
import elvivel.jadix.fachada.TiposDeComponentesDix;
import elvivel.jadix.interno.LocalizadorDeServicos;
import elvivel.pichador.desenho.Cor;

/**
 * Monta o JavaScript de um componente da página e o avalia com o Avaliador cadastrado no
 * LocalizadorDeServicos. Um comando é um método do elemento do componente; números vão como
 * números, textos como textos JavaScript entre aspas simples e cores como [vermelho,verde,azul].
 */
public class ComandoJavascriptReal implements ComandoJavascriptStrategy {

	/**
	 * O elemento do componente na página: document.getElementById('nome').
	 */
	private final String elemento;

	/**
	 * Cria o comando do componente de nome dado.
	 * @param nomeDoComponente o nome do componente no DIX
	 */
	public ComandoJavascriptReal(String nomeDoComponente) {
		elemento = "document.getElementById(" + comoTextoJavascript(nomeDoComponente) + ")";
	}

	public String executar(String comando) {
		return chamar(comando, "");
	}

	public String executar(String comando, int parametro) {
		return chamar(comando, String.valueOf(parametro));
	}

	public String executar(String comando, int primeiroParametro, int segundoParametro) {
		return chamar(comando, primeiroParametro + "," + segundoParametro);
	}

	public String executar(String comando, String parametro) {
		return chamar(comando, comoTextoJavascript(parametro));
	}

	public String executar(String comando, Cor cor) {
		return chamar(comando, "[" + cor.obterVermelho() + "," + cor.obterVerde() + "," + cor.obterAzul() + "]");
	}

	public boolean verificarExistenciaDoComponente() {
		return "true".equals(String.valueOf(avaliar(elemento + " != null")));
	}

	public void criarComponente(TiposDeComponentesDix tipo, String nome) {
		avaliar(tipo.obterCódigoParaCriação(nome));
	}

	/**
	 * Chama o método do elemento e devolve o seu valor como texto.
	 * @throws ExcecaoJadixMetodoInexistenteEmComponente caso o elemento não tenha o método
	 */
	private String chamar(String comando, String argumentos) {
		if (!"true".equals(String.valueOf(avaliar("typeof " + elemento + "." + comando + " == 'function'")))) {
			throw new ExcecaoJadixMetodoInexistenteEmComponente("", comando);
		}
		Object valor = avaliar("String(" + elemento + "." + comando + "(" + argumentos + "))");
		return valor == null ? null : String.valueOf(valor);
	}

	/**
	 * O Avaliador é procurado a cada chamada, para valer o que estiver cadastrado no momento.
	 */
	private Object avaliar(String expressao) {
		return LocalizadorDeServicos.obterInstancia().procurarServiço(Avaliador.class).avaliar(expressao);
	}

	/**
	 * Escreve o texto como texto JavaScript entre aspas simples: 'it\'s'.
	 */
	private static String comoTextoJavascript(String texto) {
		return "'" + texto.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r") + "'";
	}
}
