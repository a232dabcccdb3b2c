package br.ufsc.edugraf.telis.maquina.ambiente.script;

import java.applet.Applet;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

/**
 * Esse adapatador tem por objetivo esconder os problemas de plataforma para se invocar um código JavaScript.
 * 
 */
class AdaptadorJavaScript {

	/**
	 * One adapter is shared by every caller; it is replaced whenever a different applet asks for
	 * it.
	 */
	private static AdaptadorJavaScript instancia;
	private Applet applet;

	public static synchronized AdaptadorJavaScript obterInstancia(Applet applet) {
		// Compares applet identity, so callers that alternate between two applets rebuild the
		// adapter on each call.
		if(instancia == null || instancia.applet != applet) {
			instancia = new AdaptadorJavaScript(applet);
		}
		return instancia;
	}
	
	private AdaptadorJavaScript(Applet applet) {
		this.applet = applet;
	}

	/**
	 * Runs the script through the page's "avaliar" function. It throws RuntimeException when
	 * "erro" is "erro" and returns "dado" as a string, or null when "dado" is absent.
	 */
	public String executar(String script) {
		JSObject objeto = avaliarExpressao(script);
		// The error check runs before the load check, so only the status "não carregado" leads to
		// a retry.
		verifiqueSeOcorreuErro(objeto);
		// enquanto a página não estiver carregada, o pedido é reenviado
		if(paginaNãoEstaCarregada(objeto)) {
			return reenviePedidoAoJavascript(script);
		}
		return obterResposta(objeto);
	}

	/**
	 * Executa uma expressão em JavaScript através da função "avaliar" da página.
	 * 
	 * @param expressao
	 *            A expressão a ser executada
	 * 
	 * @return Um Objeto JavaScript contendo a resposta da execução, com os
	 *         membros "erro" e "dado".
	 */
	private JSObject avaliarExpressao(String expressao) {
		return (JSObject) obterJanela().call("avaliar", new String[] {expressao});
	}
	
	/**
	 * Obtém o status de erro da execução.
	 * 
	 * @return String contendo o valor do membro "erro"
	 */
	private String obterStatusDeErro(JSObject objeto) {
		return objeto.getMember("erro").toString();
    }
	
	private String reenviePedidoAoJavascript(String script) {
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			// An interruption ends the retries and stays set for the caller.
			Thread.currentThread().interrupt();
			throw new RuntimeException("Interrompido esperando a página carregar");
		}
		// The script is re-evaluated every 100 ms for as long as the page reports "não carregado".
		return executar(script);
	}

	private boolean paginaNãoEstaCarregada(JSObject objeto) {
		return obterStatusDeErro(objeto).equals("não carregado");
	}

	private String obterResposta(JSObject objeto) {
		if(objeto.getMember("dado") != null) {
			return objeto.getMember("dado").toString();
		}
		
		return null;
	}
	
	private void verifiqueSeOcorreuErro(JSObject objeto) {
		if(objeto.getMember("erro").toString().equals("erro")) {
			throw new RuntimeException("Erro executando código javascript");
		}
	}

	private JSObject obterJanela() {
		try {
			// JSException is wrapped in an unchecked RuntimeException that keeps its message.
			return JSObject.getWindow(applet);
		} catch(JSException e) {
			throw new RuntimeException("Não foi possivel obter contexto: " + e.getMessage());
		}
	}
}
