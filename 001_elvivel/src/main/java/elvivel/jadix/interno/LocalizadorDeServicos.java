package elvivel.jadix.interno;

import elvivel.jadix.excecoes.ExcecaoJadixEmTempoDeExecucao;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementa o padrão de projeto localizador de serviços.
 *
 */
public class LocalizadorDeServicos {
	
	/** As associações entre uma interface e a classe que implementa todos os serviços */
	private  Map<Class<? extends Servico>, Object> serviços = new HashMap<Class<? extends Servico>, Object>();
	
	/**
	 * Singleton. Apenas uma única instância do LocalizadorDeServiços será criado durante o ciclo de vida da aplicação.
	 */
	private static LocalizadorDeServicos localizadorDeServicos;
	
	/**
	 * Retorna uma instância do próprio objeto.
	 * @return o localizador de serviço
	 */
	public static LocalizadorDeServicos obterInstancia(){
		// The locator is created on first use. After destruir, the next call creates a new, empty
		// locator, and every service has to be registered again.
		if(localizadorDeServicos == null){
			localizadorDeServicos = new LocalizadorDeServicos();
		}
		return localizadorDeServicos;
	}
	
	/**
	 * Destrói a instância atual do localizador de serviços.
	 * Utilizado apenas para possibilitar testes unitários.
	 */
	public static void destruir(){
		localizadorDeServicos = null;
	}
	
	/**
	 * Imagine que se que cadastre uma classe que implemente uma certa classe de serviço. A classe de serviço deve
	 * ser extende a Classe Servico.
	 * 
	 * Exemplo: cadastrarServiço(new ImplementacaoConsoleJavascript, ConsoleJavascript.class);
	 * 
	 * Para associar uma certa classe de serviço a uma implementação executora deste serviço.
	 * @param serviçoCadastrado O objeto que executa este serviço
	 * @param classeDoServiço A interface que abstrai este serviço
	 */
	public <T extends Servico> void cadastrarServiço(T serviçoCadastrado, Class<T> classeDoServiço){
		// Each service class holds one implementation, and registering again replaces the previous
		// one. The key is the exact class object, so a lookup by the implementation class or a
		// subinterface finds nothing.
		serviços.put(classeDoServiço, serviçoCadastrado);
	}
	
	/**
	 * Por meio dele, podemos obter a instância da classe que executa um certo serviço.
	 * @param classeDoServiço classe da implementação do serviço, de forma a permitir que o próprio interpretador da linguagem
	 * detecte automaticamente o tipo de retorno. Veja tópico Generics da linguagem Java.
	 * @return o objeto responsável por executar o serviço
	 * @throws ExcecaoJadixEmTempoDeExecucao caso não se tenha cadastrado a implementação deste objeto serviço anteriormente
	 */
	@SuppressWarnings("unchecked") // Cast de Object para <T>, que é garantido pelo código de cadastrarServiço
	public <T extends Servico> T procurarServiço(Class<T> classeDoServiço){
		T serviço = (T) serviços.get(classeDoServiço); 
		// A missing registration throws here instead of returning null to the caller.
		if(serviço == null){
			throw new ExcecaoJadixEmTempoDeExecucao("Erro interno do Jadix. Entre em contato e reporte o problema.");
		}
		return serviço;
	}

}
